/*
 * Holds only an enum of sticky modes: none, X axis, Y axis or both axes.
 */
package com.velvodor.fenster

class Draggable {
    enum class STICKY {
        NONE, AXIS_X, AXIS_Y, AXIS_XY
    }
}

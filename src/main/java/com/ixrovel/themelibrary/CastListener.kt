/*
 * Callbacks the cast controller dialog uses to open the cast screen and stop casting. They also
 * read volume against getMax, receive 0 to 100 slider progress, and bind playback views.
 */
package com.ixrovel.themelibrary

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

interface CastListener {

    fun startCastActivity()
    fun changeVolume(progress:Int)
    fun getVolume():Int
    fun getMax():Int
    fun bindCastDialogViews(imageButton: ImageButton, tvName: TextView?, muteButton: ImageView?, seekbar: SeekBar?)
    fun stopCasting()

}

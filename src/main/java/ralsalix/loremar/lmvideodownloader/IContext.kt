/*
 * Declares an empty marker interface that @Keep preserves through code shrinking.
 */
package ralsalix.loremar.lmvideodownloader

import androidx.annotation.Keep

@Keep
interface IContext{
}

/*
 * Lets a screen show feedback; showFeedbackDialog just forwards to showFeedback.
 */
package com.velvodor.fenster.commonplayerlistener

interface IFeedbackDialog{

  fun showFeedback(isForPrivate:Boolean)

  fun showFeedbackDialog(isForPrivate: Boolean) = showFeedback(isForPrivate)
}

/*
 * Shows a screen that either sets a recovery question and answer or, in recovery mode, asks the
 * user to answer the question already stored. onViewCreated fills the question spinner from a
 * string array and records the typed answer in lowercase, while saveQuestionOnText swaps in the
 * stored question when recoveryMode is set. Confirming reads the stored answer on an IO coroutine,
 * then on the main thread either compares it or saves the new pair, and reports the outcome to the
 * host through OnSecurityQuestionListener. recoveryMode, pinAfterSave and pin are read only when
 * the view is built or confirmed, so they should be set before the fragment is shown.
 */
package com.ixrovel.music.videoplayer.hider

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.base.utils.getString
import com.example.base.utils.putString
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.SecurityQuestuinFragmentBinding
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.runInIoThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SecurityQuestionFragment : Fragment() {

    /**
     * Written to theme preferences under "PIN_VALUE" only after a successful save when
     * pinAfterSave is true.
     */
    var pin: String? = null
    private var answer: String? = null
    /**
     * Filled only in recovery mode, where it is compared with the stored "hider_recovery_ans"
     * value.
     */
    private var enteredAnswer: String? = null
    private var selectedQuestion: String? = null
    private var listener: OnSecurityQuestionListener? = null
    /**
     * Selects between verifying an existing answer (true) and saving a new question and answer
     * (false).
     */
    var recoveryMode = false
    var pinAfterSave = false

    /**
     * Inflated once with the fragment's own inflater, so each onCreateView call returns the same
     * root view.
     */
    private val binding: SecurityQuestuinFragmentBinding by lazy {
        SecurityQuestuinFragmentBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callback interface; otherwise attaching the
        // fragment throws.
        if (context is OnSecurityQuestionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saveQuestionOnText()

        context?.let {ctx->
            val questionList=activity?.resources?.getStringArray(R.array.security_question)
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            questionList!!.toList()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }.also {
            binding.questionSpinner?.apply {
                adapter = it
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Stays null until the spinner reports a selection, and a null question is
                        // still written on save.
                        selectedQuestion = questionList?.get(position)
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }


        }
        binding.enterAns?.apply {
            addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Updates the character counter and switches the confirm button between the green
                // and the default background depending on whether any text is present.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding.txtCount?.text = s.length.toString()
                    if (s.isNotEmpty()) {
                        binding.confirmBtn?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.round_green_background)
                        binding.confirmBtn?.setTextColor(Color.WHITE)
                    } else {
                        binding.confirmBtn?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.hider_finger_background)
                    }
                    // Lowercasing with Locale.ROOT makes the check case-insensitive: typing "Blue"
                    // when saving and "BLUE" when recovering both produce "blue".
                    answer =s.toString().lowercase(Locale.ROOT)
                    if(recoveryMode) {
                        enteredAnswer = s.toString().lowercase(Locale.ROOT)
                    }
                }
            })
        }

        binding.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.confirmBtn?.setOnClickListener {
            confirmSecurityQuestion()
        }


    }

    fun confirmSecurityQuestion() {
        // The preference is read off the main thread, and the comparison and toasts then run on
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
            var oldAnswer = ""
            if (recoveryMode) {
                oldAnswer = getString("hider_recovery_ans")?:""
            }

            withContext(Dispatchers.Main) {
                if (recoveryMode) {

                    // A missing stored answer becomes "", and enteredAnswer stays null if nothing
                    // was typed, so an empty attempt shows the wrong-answer toast.
                    if (oldAnswer == enteredAnswer) {
                        listener?.onAnswerVerified()
                    } else {
                        Toast.makeText(
                            activity,
                            getString(com.ixrovel.themelibrary.R.string.wrong_Answer),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // An empty answer saves nothing, shows no toast and does not notify the
                    // listener.
                    if (answer.isNullOrEmpty()) return@withContext
                    // The writes run on a background thread, so the listener is notified without
                    // waiting for them to finish.
                    runInIoThread {
                        putString("hider_recovery_ans", answer)
                        putString("hider_recovery_q", selectedQuestion)
                    }
                    Toast.makeText(
                        context?.asActivity(),
                        getString(com.ixrovel.themelibrary.R.string.Save_Answer),
                        Toast.LENGTH_SHORT
                    ).show()
                    listener?.onSecurityQuestionSaved()
                    if (pinAfterSave) {
                       runInIoThread { AppThemePrefrences.putString(context?.asActivity(),"PIN_VALUE", pin)}
                    }

                }
            }
        }
    }

    private fun saveQuestionOnText() {
        CoroutineScope(Dispatchers.IO).launch {
            var oldQuestion = ""
            if (recoveryMode) {
                oldQuestion = getString("hider_recovery_q")?:""
            }

            withContext(Dispatchers.Main) {
                // The coroutine can finish after the fragment is detached, and resource lookups
                // need it to still be attached.
                if (!isAdded) return@withContext
                if (recoveryMode) {

                    binding.tvTitleTxt?.text = getString(com.ixrovel.themelibrary.R.string.retrieve_password)
                    binding.titleText?.text = getString(com.ixrovel.themelibrary.R.string.your_security_question_is)
                    binding.tvRecoveryAns?.text = oldQuestion
                    // Replaces the spinner with the stored question, because in recovery mode the
                    // user can only answer it, not choose a new one.
                    binding.showSpinnerView?.visibility = View.GONE
                    binding.tvRecoveryAns?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Implemented by the host activity, which receives one callback after a save and the other
     * after a correct answer.
     */
    interface OnSecurityQuestionListener {
        fun onSecurityQuestionSaved()
        fun onAnswerVerified()
    }
}

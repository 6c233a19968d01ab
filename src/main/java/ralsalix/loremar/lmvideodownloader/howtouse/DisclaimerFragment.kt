package ralsalix.loremar.lmvideodownloader.howtouse

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrovel.themelibrary.R.color.red_dis
import ralsalix.loremar.lmvideodownloader.R

class DisclaimerFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The third argument is false so the view is not attached to the container here, since the
        // fragment returns it from this method.
        val view = inflater.inflate(R.layout.disclaimer_fragment, container, false)

        // Show "Please DO NOT" in red; no span is applied when there is no activity.
        val red = activity?.resources?.getColor(red_dis)
        val text = SpannableString(
                "The owners’ copyright is respected by us.\n" +
                "Please DO NOT download" +
                " the videos without the consent of the owners. We respect copyright motives" +
                " and do not facilitate users to download copyright-infringing videos. Any" +
                " infringement resulting from unlicensed actions will be solely the user’s" +
                " responsibility."
        )
        // Offsets 42 to 55 are hard-coded: the first line plus its newline is 42 characters, and
        // "Please DO NOT" is 13 more, so editing the first sentence shifts the coloured range.
        text.setSpan(
                red?.let { ForegroundColorSpan(it) },
                42,
                55,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view?.findViewById<TextView>(R.id.text)?.text = text

        // Tapping this finishes the whole host activity, not just this fragment.
        view?.findViewById<TextView>(R.id.gotit)?.setOnClickListener {
            activity?.finish()
        }

        return view
    }
}

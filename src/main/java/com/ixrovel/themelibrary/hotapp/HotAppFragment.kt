/*
 * Shows one page of promoted entries in a three-column grid, holding either apps or games as
 * chosen by a boolean argument. newInstance stores the flag in the arguments, onCreate reads it
 * back (true when missing), and onCreateView, which runs later, loads the matching list from
 * remote config and hands it to a HotAppRecyclerAdapter. App lists first pass through
 * removeAlreadyInstalledApp, while game lists are used as returned. The grid's span lookup and the
 * adapter both treat the position equal to the list size as one extra bottom card, so the two must
 * keep agreeing on that count.
 */
package com.ixrovel.themelibrary.hotapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.crosspromotion.HotAppDataResponse
import com.ixrovel.themelibrary.crosspromotion.removeAlreadyInstalledApp

class HotAppFragment() : Fragment() {
    private var rootView: View? = null
    private var isForApp = true
    private var recyclerView: RecyclerView? = null
    private var adapter: HotAppRecyclerAdapter? = null
    private var appList: List<HotAppDataResponse.AppInfoData>? = null
    private var gameList: List<HotAppDataResponse.AppInfoData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isForApp = it.getBoolean(KEY, true)
        }
    }

    companion object {
        fun newInstance(isForApp: Boolean): HotAppFragment {
            val fragment = HotAppFragment()
            val args = Bundle()
            args.putBoolean(KEY, isForApp)
            fragment.arguments = args
            return fragment
        }

        /**
         * newInstance writes and onCreate reads under this one key, so the flag only survives if
         * both use it.
         */
        val KEY = "IS_FOR_APP"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hot_app_fragment, container, false)
        // Both lists start empty, and only the one matching isForApp is replaced below.
        appList = ArrayList()
        gameList = ArrayList()
        if (isForApp) {
            var response = RemotConfigUtils.getCpDataHotApp(activity)
            appList = removeAlreadyInstalledApp(response?.appInfoList)

        } else {
            var gameResponse = RemotConfigUtils.getCpGameData(activity)
            // This is null when no game data is returned, and the adapter then shows no rows, not
            // even the bottom card.
            gameList = gameResponse?.appInfoList
        }


        recyclerView = rootView?.findViewById(R.id.recylerview)
        val layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        // The trailing bottom card spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (isForApp) {
                    // With 7 apps, positions 0–6 take one column each and position 7, the bottom
                    // card, takes all 3. When the list is null, no position matches, so every cell
                    // spans 1.
                    return if (position == appList?.size) {
                        3
                    } else {
                        1
                    }
                } else {
                    return if (position == gameList?.size) {
                        3
                    } else {
                        1
                    }
                }

            }
        }

        recyclerView?.layoutManager = layoutManager
        // The adapter starts with an empty list and is filled through updateAndNoitfy just below.
        adapter = HotAppRecyclerAdapter(activity, ArrayList(), isForApp)
        recyclerView?.adapter = adapter
        if (isForApp) {
            adapter?.updateAndNoitfy(appList)
        } else {
            adapter?.updateAndNoitfy(gameList)
        }
        return rootView
    }
}

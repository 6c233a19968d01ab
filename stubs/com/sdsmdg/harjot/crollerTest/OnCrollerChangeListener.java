// Stand-in for the Croller library's listener (com.sdsmdg.harjot:croller is not served): the
// callbacks the equalizer's dials use.
package com.sdsmdg.harjot.crollerTest;

public interface OnCrollerChangeListener {
    void onProgressChanged(Croller croller, int progress);

    void onStartTrackingTouch(Croller croller);

    void onStopTrackingTouch(Croller croller);
}

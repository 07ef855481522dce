// Stand-in for WheelPicker's contract.OnOptionSelectedListener: told each option the wheel moves
// to, before any confirmation.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {

    void onOptionSelected(int position, Object item);
}

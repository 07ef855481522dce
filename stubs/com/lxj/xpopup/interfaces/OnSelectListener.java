// Stand-in for XPopup's interfaces.OnSelectListener: told which entry of a list popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}

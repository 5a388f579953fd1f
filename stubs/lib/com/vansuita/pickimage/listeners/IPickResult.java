// Stand-in for the PickImage library (com.github.jrvansuita:PickImage), which no registry serves:
// only the members the app calls, written from its caller (the ticket screen takes a photo).
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult result);
}

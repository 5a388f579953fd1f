// Stand-in for the PickImage library (com.github.jrvansuita:PickImage), which no registry serves:
// only the members the app calls, written from its caller (the ticket screen takes a photo).
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

/** What the pick dialog offers. */
public class PickSetup {
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }
}

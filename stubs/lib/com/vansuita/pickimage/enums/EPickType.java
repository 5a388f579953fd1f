// Stand-in for the PickImage library (com.github.jrvansuita:PickImage), which no registry serves:
// only the members the app calls, written from its caller (the ticket screen takes a photo).
package com.vansuita.pickimage.enums;

/** Where a picture may come from. */
public enum EPickType {
    CAMERA, GALLERY
}

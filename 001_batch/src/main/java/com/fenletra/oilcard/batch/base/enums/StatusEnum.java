/*
 * Plain status constants with no label or other data attached.
 */
package com.fenletra.oilcard.batch.base.enums;

public enum StatusEnum {
    OPEN,LOCK,DELETE,NORMAL,FREEZE,CANCEL,EXPIRED,UNENFORCED;

}

/*
 * Maps an API status code to OK or ERROR.
 */
package olla.mobile.sevendaysjournal.model;

import android.util.SparseArray;

public enum ApiStatus {

    OK(200),
    ERROR(-1);

    private static SparseArray<ApiStatus> byCode;

    private int code;

    private ApiStatus(int code) {
        this.code = code;
    }

    public static ApiStatus fromCode(int code) {
        if (byCode == null) {
            buildCodeLookup();
        }

        // Any code without an entry maps to ERROR, so 200 gives OK while 404 or -1 gives ERROR.
        return byCode.get(code, ERROR);
    }

    private static void buildCodeLookup() {
        byCode = new SparseArray<ApiStatus>();
        byCode.put(OK.code, OK);
        byCode.put(ERROR.code, ERROR);
    }
}

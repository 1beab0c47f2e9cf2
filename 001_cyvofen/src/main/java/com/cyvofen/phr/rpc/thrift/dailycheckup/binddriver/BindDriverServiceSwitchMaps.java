/*
 * Builds six lookup tables, one for each argument or result field enum of the three
 * BindDriverService calls. Each table is indexed by a constant's ordinal and holds a small case
 * number starting at 1. All tables are filled once, in the static initializer, when the class is
 * first used. A caller switches on table[field.ordinal()] instead of on the constant itself, and
 * any unassigned slot keeps the default 0, which matches no case.
 */
package com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver;

// Maps the ordinals of the BindDriverService field enums to switch case numbers
class BindDriverServiceSwitchMaps {
    /**
     * Sized from values().length so every ordinal of the enum as loaded has a slot. For example,
     * SUCCESS, AE and BE receive 1, 2 and 3 in that order.
     */
    static final int[] getDriverByPhrcodeResultFields = new int[BindDriverService.getDriverByPhrcode_result._Fields.values().length];
    /**
     * Left unassigned here and assigned exactly once in the static block, as final fields require.
     */
    static final int[] getDriverByPhrcodeArgsFields;
    static final int[] bindDriverResultFields;
    static final int[] bindDriverArgsFields;
    static final int[] getDriverByImeiResultFields;
    static final int[] getDriverByImeiArgsFields;

    static {
        // Each assignment sits in its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError for that entry only. Its slot stays 0 and the remaining entries are
        // still filled.
        try {
            getDriverByPhrcodeResultFields[BindDriverService.getDriverByPhrcode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDriverByPhrcodeResultFields[BindDriverService.getDriverByPhrcode_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getDriverByPhrcodeResultFields[BindDriverService.getDriverByPhrcode_result._Fields.BE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Each args table maps only its one named field, here PHRCODE, to 1.
        getDriverByPhrcodeArgsFields = new int[BindDriverService.getDriverByPhrcode_args._Fields.values().length];
        try {
            getDriverByPhrcodeArgsFields[BindDriverService.getDriverByPhrcode_args._Fields.PHRCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        bindDriverResultFields = new int[BindDriverService.bindDriver_result._Fields.values().length];
        try {
            bindDriverResultFields[BindDriverService.bindDriver_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bindDriverResultFields[BindDriverService.bindDriver_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bindDriverResultFields[BindDriverService.bindDriver_result._Fields.BE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        bindDriverArgsFields = new int[BindDriverService.bindDriver_args._Fields.values().length];
        try {
            bindDriverArgsFields[BindDriverService.bindDriver_args._Fields.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        getDriverByImeiResultFields = new int[BindDriverService.getDriverByImei_result._Fields.values().length];
        try {
            getDriverByImeiResultFields[BindDriverService.getDriverByImei_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getDriverByImeiResultFields[BindDriverService.getDriverByImei_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getDriverByImeiResultFields[BindDriverService.getDriverByImei_result._Fields.BE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        getDriverByImeiArgsFields = new int[BindDriverService.getDriverByImei_args._Fields.values().length];
        try {
            getDriverByImeiArgsFields[BindDriverService.getDriverByImei_args._Fields.IMEI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

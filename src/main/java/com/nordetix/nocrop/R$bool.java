/*
 * Holds integer identifiers for five boolean resources, as consecutive compile-time constants that
 * compiled callers carry as literal values.
 */
package com.nordetix.nocrop;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f0d0000;
    public static final int abc_allow_stacked_button_bar = 0x7f0d0001;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0d0002;
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0d0003;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0d0004;
}

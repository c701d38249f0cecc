/*
 * Option built from a string array of 9 or 7 entries, holding a name plus labels and paths for the
 * normal, pressed, selected and disabled states.
 */
package com.nordetix.nocrop.option;

public class TextureOption extends ResourceOption {

    // 取值数组有9项
    private static final int VARIANT_9 = 2;
    // 取值数组有7项
    private static final int VARIANT_7 = 1;
    private int variant;
    private String selectedPath;
    private String normalPath;
    private String pressedPath;
    private String disabledPath;
    private String normalLabel;
    private String pressedLabel;
    private String selectedLabel;
    private String disabledLabel;

    /**
     * With 9 entries, the indexes are: 0 name, 1 normal label, 2 pressed label, 3 normal path, 4
     * pressed path, 5 selected label, 6 selected path, 7 disabled path, 8 disabled label. With 7
     * entries, index 5 is the selected path and 6 the disabled label, while the selected label
     * reuses the normal label and the disabled path reuses the normal path. Any other length
     * leaves every state field null.
     */
    public TextureOption(int optionId, String[] values, boolean enabled) {
        super(optionId, values, enabled);
        resolveVariant(values);
        setName(values[0]);
        if (variant == VARIANT_9) {
            normalLabel = values[1];
            pressedLabel = values[2];
            normalPath = values[3];
            pressedPath = values[4];
            selectedLabel = values[5];
            selectedPath = values[6];
            disabledPath = values[7];
            disabledLabel = values[8];
        } else if (variant == VARIANT_7) {
            normalLabel = values[1];
            pressedLabel = values[2];
            normalPath = values[3];
            pressedPath = values[4];
            selectedLabel = normalLabel;
            selectedPath = values[5];
            disabledPath = normalPath;
            disabledLabel = values[6];
        }

    }

    private void resolveVariant(String[] values) {
        int len = values.length;
        if (len == 9) {
            variant = VARIANT_9;
        } else if (len == 7) {
            variant = VARIANT_7;
        }
    }

}

/*
 * Three detection modes, declared as plain constants with no fields or behaviour.
 */
package me.lorridex.checkHacks;

public enum DetectionMode {
    METEOR,

    TRANSLATE,

    KEYBIND
}

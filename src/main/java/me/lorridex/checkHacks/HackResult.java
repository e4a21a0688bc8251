package me.lorridex.checkHacks;

/** Outcome of checking a player for a single hack. */
public enum HackResult {
    DETECTED,
    NOT_DETECTED,
    PROTECTED,
    SKIPPED
}

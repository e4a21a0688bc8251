package me.lorridex.checkHacks;

/**
 * A hack and the punishment configured for it.
 */
public class HackDefinition {

    public enum PunishmentAction { KICK, BAN, NONE }

    private final String displayName;
    private final String punishmentReason;
    private final String punishmentDuration;
    private final PunishmentAction punishmentAction;

    public HackDefinition(String displayName, String punishmentReason,
                          String punishmentDuration, PunishmentAction punishmentAction) {
        this.displayName = displayName;
        this.punishmentReason = punishmentReason;
        this.punishmentDuration = punishmentDuration;
        this.punishmentAction = punishmentAction;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** MiniMessage template; {player} and {hack} are filled in. */
    public String getPunishmentReason() {
        return punishmentReason;
    }

    /** Such as "30d" or "1h30m"; null means permanent. */
    public String getPunishmentDuration() {
        return punishmentDuration;
    }

    public PunishmentAction getPunishmentAction() {
        return punishmentAction;
    }
}

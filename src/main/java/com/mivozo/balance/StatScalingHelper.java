/*
 * Converts raw attack speed and move speed into effective values with diminishing returns. Each
 * method keeps a base value and compresses only the excess above it, by a log, piecewise-linear or
 * power curve. The methods are static and keep no state.
 */
package com.mivozo.balance;

public class StatScalingHelper {
    private StatScalingHelper() {}

    public static double getEffectiveAttackSpeed(double rawAttackSpeed) {
        double base = 2.0;
        if (rawAttackSpeed <= base) {
            return rawAttackSpeed;
        }
        // Example: raw 5.0 gives bonus 3.0, log1p(3.0) ≈ 1.386, scaled to 0.139, so the result is
        // about 2.139.
        double bonus = rawAttackSpeed - base;
        double scaledBonus = Math.log1p(bonus) * 0.10;
        return base + scaledBonus;
    }

    public static double getEffectiveAttackSpeedTiered(double rawAttackSpeed) {
        double base = 4.0;
        // Unlike the other methods, a raw value below 4.0 is raised to 4.0 here, because the bonus
        // is clamped at zero.
        double bonus = Math.max(0.0, rawAttackSpeed - base);

        double scaledBonus;
        // The tiers join without jumps: bonus 2 gives 0.70 in both tiers and bonus 6 gives 1.50.
        // For example, raw 9 gives bonus 5, then 0.70 + 3 × 0.20 = 1.30, so the result is 5.30.
        if (bonus <= 2.0) {
            scaledBonus = bonus * 0.35;
        } else if (bonus <= 6.0) {
            scaledBonus = 0.70 + (bonus - 2.0) * 0.20;
        } else {
            scaledBonus = 1.50 + (bonus - 6.0) * 0.08;
        }

        return base + scaledBonus;
    }

    public static double getEffectiveMoveSpeed(double rawMoveSpeed) {
        double base = 0.10000000149011612;
        if (rawMoveSpeed <= base) {
            return rawMoveSpeed;
        }
        double bonus = rawMoveSpeed - base;
        // Example: a bonus near 0.1 gives 0.1^0.65 ≈ 0.224, times 0.22 ≈ 0.049, so the result is
        // about 0.149.
        double scaledBonus = Math.pow(bonus, 0.65) * 0.22;
        return base + scaledBonus;
    }
}

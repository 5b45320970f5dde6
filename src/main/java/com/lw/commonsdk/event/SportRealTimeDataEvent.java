/*
 * Immutable heart rate and steps, plus optional zone times, posted during a workout. The
 * seven-value constructor fills everything. The two-value constructor sets only heart rate and
 * steps, and leaves every zone time at zero.
 */
package com.lw.commonsdk.event;

/**
 * Live workout values from the watch: heart rate, steps and the time spent in each heart-rate
 * zone (the zone times only come from watches that report them).
 */
public class SportRealTimeDataEvent {
    private final int step;
    private final int hearRate;
    /**
     * Not final, because the short constructor leaves the zone times unset. Receivers cannot tell
     * a real zero from a value that was never reported.
     */
    private int warmUpEsTime;
    private int fatBurningTime;
    private int aerobicEnduranceTime;
    private int anaerobicTime;
    private int highAerobicEnduranceTime;

    public SportRealTimeDataEvent(int step, int hearRate, int warmUpEsTime, int fatBurningTime,
                                  int aerobicEnduranceTime, int anaerobicTime, int highAerobicEnduranceTime) {
        this.step = step;
        this.hearRate = hearRate;
        this.warmUpEsTime = warmUpEsTime;
        this.fatBurningTime = fatBurningTime;
        this.aerobicEnduranceTime = aerobicEnduranceTime;
        this.anaerobicTime = anaerobicTime;
        this.highAerobicEnduranceTime = highAerobicEnduranceTime;
    }

    /**
     * Heart rate comes first here, the reverse of the seven-value constructor. Both are int, so
     * swapping the arguments compiles and silently mixes up the values.
     */
    public SportRealTimeDataEvent(int hearRate, int step) {
        this.hearRate = hearRate;
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public int getHearRate() {
        return hearRate;
    }

    public int getWarmUpEsTime() {
        return warmUpEsTime;
    }

    public int getFatBurningTime() {
        return fatBurningTime;
    }

    public int getAerobicEnduranceTime() {
        return aerobicEnduranceTime;
    }

    public int getAnaerobicTime() {
        return anaerobicTime;
    }

    public int getHighAerobicEnduranceTime() {
        return highAerobicEnduranceTime;
    }
}

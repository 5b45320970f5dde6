package com.lw.commonsdk.event;

/**
 * New medals were earned and stored.
 */
public class MedalCreateEvent {
}

package com.garrino.loader;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Implements BukkitScheduler without adding any members.
 */
public class BukkitSchedulerMock implements BukkitScheduler {
}

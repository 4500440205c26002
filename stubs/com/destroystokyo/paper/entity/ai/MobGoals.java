// Stand-in for the Paper API (not served on Maven Central).
package com.destroystokyo.paper.entity.ai;

public interface MobGoals {
}

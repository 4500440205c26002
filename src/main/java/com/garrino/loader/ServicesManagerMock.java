package com.garrino.loader;

import org.bukkit.plugin.ServicesManager;

public class ServicesManagerMock implements ServicesManager {
}

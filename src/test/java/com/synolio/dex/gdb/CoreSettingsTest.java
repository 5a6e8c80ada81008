/*
 * Loads a properties file into the process-wide DexProperties and checks typed lookups and their
 * fallbacks. It also checks that a new DexConfig takes its defaults from the loaded keys. A second
 * test calls every DexConfig setter by reflection and reads each value back through its getter.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreSettingsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void propertiesAndConfigDefaults() throws Exception {
    File f = tmp.newFile("dex.properties");
    // Text after '#' is dropped and surrounding spaces are trimmed, so a.name reads as "some
    // value".
    Files.write(f.toPath(), String.join("\n", "# settings", "a.name = some value  # note",
        "a.int=42", "a.bad=4x", "a.yes=true", "a.time=3M", "a.ms=250m", "a.plain=7",
        "dex.cachemaxsize=512", "dex.license=ABC", "dex.logfile=my.log", "dex.loglevel=fine",
        "dex.recoveryenabled=true", "dex.recoverycheckpointtime=2H").getBytes());
    DexProperties.load(f.getPath());
    try {
      assertEquals("some value", DexProperties.get("a.name", "x"));
      assertEquals("x", DexProperties.get("a.missing", "x"));
      assertEquals(42, DexProperties.getInteger("a.int", 1));
      assertEquals(1, DexProperties.getInteger("a.bad", 1));
      assertTrue(DexProperties.getBoolean("a.yes", false));
      assertTrue(DexProperties.getBoolean("a.missing", true));
      // Times come back in microseconds: 3M is 180,000,000, 250m is 250,000, and a bare 7 counts
      // as seconds, giving 7,000,000. An unparsable value yields the fallback 5.
      assertEquals(180000000L, DexProperties.GetTimeUnit("a.time", 5));
      assertEquals(250000L, DexProperties.GetTimeUnit("a.ms", 5));
      assertEquals(7000000L, DexProperties.GetTimeUnit("a.plain", 5));
      assertEquals(5L, DexProperties.GetTimeUnit("a.name", 5));

      DexConfig cfg = new DexConfig();
      assertEquals(512, cfg.getCacheMaxSize());
      assertEquals("ABC", cfg.getLicense());
      assertEquals("my.log", cfg.getLogFile());
      assertEquals(LogLevel.Fine, cfg.getLogLevel());
      assertTrue(cfg.getRecoveryEnabled());
      assertEquals(7200000000L, cfg.getRecoveryCheckpointTime());
      assertEquals(4, cfg.getExtentSize());
    } finally {
      // Loading an empty file resets the shared settings, so the DexConfig below and later tests
      // see the built-in defaults.
      DexProperties.load(tmp.newFile("empty.properties").getPath());
    }
    DexConfig plain = new DexConfig();
    assertEquals(0, plain.getCacheMaxSize());
    assertEquals("", plain.getLogFile());
    assertEquals(LogLevel.Info, plain.getLogLevel());
    try {
      DexProperties.load(new File(tmp.getRoot(), "missing").getPath());
      fail();
    } catch (RuntimeException e) {
    }
  }

  @Test
  public void everyConfigSetterIsReadBack() throws Exception {
    DexConfig cfg = new DexConfig();
    int n = 0;
    for (Method set : DexConfig.class.getMethods()) {
      if (!set.getName().startsWith("set")) continue;
      Class<?> t = set.getParameterTypes()[0];
      // The value is chosen by parameter type, and any other type is taken to be LogLevel. The
      // getter name is the setter name with its leading 's' replaced by 'g'. The final count pins
      // the number of setters at 23.
      Object v = t == int.class ? (Object) 77 : t == long.class ? (Object) 123456789012L
          : t == boolean.class ? (Object) true : t == String.class ? (Object) ("v" + set.getName())
          : LogLevel.Debug;
      set.invoke(cfg, v);
      assertEquals(set.getName(), v, DexConfig.class.getMethod("g" + set.getName().substring(1)).invoke(cfg));
      n++;
    }
    assertEquals(23, n);
  }
}

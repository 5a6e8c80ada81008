/*
 * Fills a PlatformStatistics from the running machine. It checks the CPU count against the JVM,
 * that real time is in microseconds within 60 seconds of the wall clock, and that CPU time and
 * memory are plausible.
 */
package com.synolio.dex.gdb;

import static org.junit.Assert.*;

import org.junit.Test;

public class CorePlatformTest {
  @Test
  public void statisticsComeFromThisMachine() {
    PlatformStatistics st = new PlatformStatistics();
    Platform.GetStatistics(st);
    assertEquals(Runtime.getRuntime().availableProcessors(), st.GetNumCPUs());
    assertEquals(System.currentTimeMillis() * 1000.0, st.GetRealTime(), 60e6);
    assertTrue(st.GetUserTime() > 0);
    assertTrue(st.GetSystemTime() >= 0);
    assertTrue(st.GetTotalMem() > 0);
    assertTrue(st.GetAvailableMem() > 0 && st.GetAvailableMem() <= st.GetTotalMem());
  }
}

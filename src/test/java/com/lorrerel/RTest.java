/*
 * Runs aapt to regenerate R.java, then checks that every compiled constant in the listed R classes
 * is declared there with the same value.
 */
package com.lorrerel;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class RTest {
	@Test
	public void eachIdFindsItsResource() throws Exception {
		// aapt must exit with 0, and its -J option writes target/R.java, which the next line
		// reads.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "-F", "target/app.ap_").inheritIO().start().waitFor());
		String given = Files.readString(Path.of("target/R.java"));
		// Each field is read statically and matched as text, so an id of 255 named foo must appear
		// as " foo=0xff;", in lowercase hex without leading zeros.
		for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class})
			for (java.lang.reflect.Field id : type.getFields())
				assertTrue(id.getName(), given.contains(" " + id.getName() + "=0x" + Integer.toHexString(id.getInt(null)) + ";"));
	}
}

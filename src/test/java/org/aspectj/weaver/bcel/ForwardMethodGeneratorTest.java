/*
 * The tests check the forward-method generator's registration, lookup by shadow signature and
 * statistics output. Shadows built from equal signature strings must map to one method, a second
 * registration must throw BCException, and statistics count the registration plus each lookup.
 */
package org.aspectj.weaver.bcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.aspectj.weaver.BCException;
import org.aspectj.weaver.Member;
import org.aspectj.weaver.Shadow;
import org.junit.Test;

public class ForwardMethodGeneratorTest {
	/**
	 * JUnit 4 builds a new test instance per test method, so each test starts with its own empty
	 * generator.
	 */
	private final ForwardMethodGenerator generator = new ForwardMethodGenerator();

	private static Shadow shadow(String signature) {
		return new Shadow(new Member(signature));
	}

	@Test
	public void shadowsWithEqualSignaturesShareOneMethod() {
		LazyMethodGen method = new LazyMethodGen();
		generator.registerForwardMethod(shadow("void A.m()"), method);
		assertSame(method, generator.findForwardMethod(shadow("void A.m()")));
		// A signature never registered yields null.
		assertNull(generator.findForwardMethod(shadow("void A.n()")));
	}

	@Test(expected = BCException.class)
	public void secondRegistrationThrows() {
		generator.registerForwardMethod(shadow("void A.m()"), new LazyMethodGen());
		generator.registerForwardMethod(shadow("void A.m()"), new LazyMethodGen());
	}

	@Test
	public void statisticsCountCreationAsFirstUse() {
		generator.registerForwardMethod(shadow("void A.m()"), new LazyMethodGen());
		generator.findForwardMethod(shadow("void A.m()"));
		generator.findForwardMethod(shadow("void A.m()"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		generator.printStatistics(new PrintStream(out, true));
		String n = System.lineSeparator();
		// One registration and two lookups give 3; the header is compared exactly, line separators
		// included.
		assertEquals("=== Statistics on foward methods ===" + n + "\tvoid A.m() -> 3" + n, out.toString());
	}
}

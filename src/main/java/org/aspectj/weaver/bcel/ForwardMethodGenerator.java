/*
 * Caches one generated forward method per shadow signature in a single shared instance. Callers
 * look up by shadow first and, on a miss, register a newly built method; registrations and
 * successful lookups are tallied per signature for printStatistics. The merge flag is only stored
 * here.
 */
package org.aspectj.weaver.bcel;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.weaver.BCException;
import org.aspectj.weaver.Member;
import org.aspectj.weaver.Shadow;

class ForwardMethodGenerator {
	private boolean merge;
	private final Map<Member, LazyMethodGen> methods = new HashMap<>();
	private final Statistics stats = new Statistics();

	private static final ForwardMethodGenerator singleton = new ForwardMethodGenerator();

	public static ForwardMethodGenerator getSingleton() {
		return singleton;
	}

	public void setMerge(boolean merge) {
		this.merge = merge;
	}

	public boolean isMerging() {
		return merge;
	}

	/**
	 * Returns null on a miss; only a hit bumps the signature's count.
	 */
	public LazyMethodGen findForwardMethod(Shadow shadow) {
		Member sig = shadow.getSignature();
		LazyMethodGen method = methods.get(sig);
		if (method != null) {
			stats.hit(sig);
		}
		return method;
	}

	public void registerForwardMethod(Shadow shadow, LazyMethodGen method) {
		Member sig = shadow.getSignature();
		// A duplicate registration throws, which keeps the first method as the one that lookups
		// return.
		if (methods.get(sig) != null) {
			throw new BCException("internal errors: " + shadow);
		}
		methods.put(sig, method);
		stats.create(sig);
	}

	public void printStatistics(PrintStream out) {
		out.println("=== Statistics on foward methods ===");
		stats.printStatistics(out);
	}

	static class Statistics {

		public static class Entry {
			/**
			 * The count includes the creation, so a method registered once and found twice prints
			 * 3.
			 */
			public int count = 1;
		}

		private final Map<Member, Entry> globalcounts = new HashMap<>();

		public Statistics() {}

		public void hit(Member sig) {
			Entry entry = globalcounts.get(sig);
			// This cannot fire from findForwardMethod, which calls hit only for signatures that
			// registerForwardMethod has already passed to create.
			if (entry == null) throw new Error("assertion failure: " + sig);
			entry.count++;
		}

		public void create(Member sig) {
			if (globalcounts.get(sig) != null) throw new Error("assertion failure: " + sig);
			globalcounts.put(sig, new Entry());
		}

		public void printStatistics(PrintStream out) {
			for (Iterator<Map.Entry<Member, Entry>> iter = globalcounts.entrySet().iterator(); iter.hasNext();) {
				Map.Entry<Member, Entry> entry = iter.next();
				out.print("\t");
				out.print(entry.getKey());
				out.print(" -> ");
				out.print(entry.getValue().count);
				out.println();
			}
		}

	}
}

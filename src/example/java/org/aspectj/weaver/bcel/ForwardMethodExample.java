package org.aspectj.weaver.bcel;

import org.aspectj.weaver.Member;
import org.aspectj.weaver.Shadow;

/**
 * Example: shadows made from the given signatures share forward methods through the shared
 * generator, which then prints how often each is used.
 */
public class ForwardMethodExample {
	public static void main(String[] args) {
		ForwardMethodGenerator generator = ForwardMethodGenerator.getSingleton();
		generator.setMerge(true);
		for (int i = 0; i < args.length && generator.isMerging(); i++) {
			Shadow shadow = new Shadow(new Member(args[i]));
			if (generator.findForwardMethod(shadow) == null) {
				generator.registerForwardMethod(shadow, new LazyMethodGen());
			}
		}
		generator.printStatistics(System.out);
	}
}

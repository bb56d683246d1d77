package org.aspectj.weaver;

/**
 * A place in woven code, known by its member signature.
 */
public class Shadow {
	private final Member signature;

	public Shadow(Member signature) {
		this.signature = signature;
	}

	public Member getSignature() {
		return signature;
	}

	public String toString() {
		return "shadow " + signature;
	}
}

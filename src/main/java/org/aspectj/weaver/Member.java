package org.aspectj.weaver;

/**
 * A member signature; members made from equal signatures are equal.
 */
public class Member {
	private final String signature;

	public Member(String signature) {
		this.signature = signature;
	}

	public boolean equals(Object other) {
		return other instanceof Member && ((Member) other).signature.equals(signature);
	}

	public int hashCode() {
		return signature.hashCode();
	}

	public String toString() {
		return signature;
	}
}

package licensing;

/**
 * Stand-in for the licence server, which cannot be reached here: it refuses every request,
 * whatever it is given.
 */
public final class LicenseServer {
	public boolean allows(String packageName, String publicKey) {
		return false;
	}
}

/*
 * Stub server: the calls of one area of the app (see StubServer).
 */
package stub.server;

public class WalletApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
    }
}

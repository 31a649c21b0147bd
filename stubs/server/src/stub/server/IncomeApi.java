/*
 * Stub server: the calls of one area of the app (see StubServer).
 */
package stub.server;

public class IncomeApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
    }
}

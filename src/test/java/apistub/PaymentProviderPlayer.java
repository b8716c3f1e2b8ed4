package apistub;

/**
 * Test support: plays a payment provider that tells the API stand-in a member charge (member.php
 * buyMember or memberRecharge) is paid, as a provider notifies the real server. No provider exists
 * in this build (the Alipay, WeChat Pay and UnionPay stand-ins answer unpaid), so only a test pays a
 * charge.
 */
public final class PaymentProviderPlayer {
    private PaymentProviderPlayer() {
    }

    public static void chargePaid(ApiStandIn api, String chargeId) {
        synchronized (api) {
            Orders.chargePaid(api, chargeId);
        }
    }
}

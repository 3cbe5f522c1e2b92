// Stand-in for the Google Mobile Ads SDK's RewardItem (shrunk name): no reward is ever given.
package i.h.b.c.e.a;

public interface hh {
}

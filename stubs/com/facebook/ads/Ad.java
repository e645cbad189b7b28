/* Stand-in for the Facebook Audience Network SDK class of this name: no ad server here, so a load reports no fill. */
package com.facebook.ads;

public interface Ad {
}

// Stand-in for the MobFox ad SDK's view, a service that is not rebuilt here: the type alone, as
// nothing calls it.
package com.mobfox.sdk;

public class MobFoxView {
}

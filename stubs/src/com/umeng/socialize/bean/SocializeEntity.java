// Stand-in for the Umeng social SDK, which no registry serves: the context object a share callback carries (empty here).
package com.umeng.socialize.bean;

public class SocializeEntity {
}

// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.reflect.CardGroup (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.reflect;

public class CardGroup extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int groupType;
    public java.util.List<Object> cardIds;
    public com.kwad.sdk.reflect.ReflectChain reflectChain;
    public java.util.List<Object> ruleIds;
    public java.util.List<Object> tagIds;
}

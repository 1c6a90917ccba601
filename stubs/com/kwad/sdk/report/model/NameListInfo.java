// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.report.model.NameListInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.report.model;

public class NameListInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public java.util.List<com.kwad.sdk.report.model.NameInfo> nameList;
}

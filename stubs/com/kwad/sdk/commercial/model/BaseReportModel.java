package com.kwad.sdk.commercial.model;

public class BaseReportModel extends com.kwad.sdk.core.response.model.BaseJsonModel {
}

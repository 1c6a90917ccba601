package app.module.common.paging.model

/** The key of one page that an item provider loads. */
class PageKey

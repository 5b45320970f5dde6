package com.lw.commonsdk.entities;

import java.util.List;

/**
 * Envelope of a paged list answer: data is one page of items.
 */
public class BaseListResponseEntity<T> extends BaseResponseEntity<BaseListResponseEntity.PageDataEntity<T>> {

    /**
     * One page. hasMore is false on the last page; dataType tells which upload a sync answer
     * belongs to.
     */
    public static class PageDataEntity<T> {
        private List<T> list;
        private int page;
        private int pageSize;
        private int total;
        private boolean hasMore;
        private int dataType;
        /**
         * The poster resource answer sends its items in two lists instead of list.
         */
        private List<T> picList;
        private List<T> fontList;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public int getDataType() {
            return dataType;
        }

        public List<T> getPicList() {
            return picList;
        }

        public List<T> getFontList() {
            return fontList;
        }
    }
}

/*
 * Response that extends Base; its private data field, reached only through getData and setData,
 * holds an inner UnionPay with one private tn field.
 */
package com.zalmevio.client.bean;

public final class UnionPayResponse extends Base {

    private UnionPay data;

    public final UnionPay getData() {
        return data;
    }

    public final void setData(UnionPay data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each UnionPay instance belongs to an enclosing
     * UnionPayResponse.
     */
    public final class UnionPay {
        private String tn;

        public final String getTn() {
            return tn;
        }

        public final void setTn(String tn) {
            this.tn = tn;
        }
    }
}

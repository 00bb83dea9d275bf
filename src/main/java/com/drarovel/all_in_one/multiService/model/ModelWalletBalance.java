/*
 * Holds the balance and one page of transactions. next_page_url sits beside data at the top level,
 * so a caller pages by reading it from each reply rather than from data. The fields are only read
 * here and never assigned.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

/**
 * The wallet balance and a page of its transactions (api/user/wallet/transaction).
 */
public class ModelWalletBalance {
    private String result;
    private String message;
    private String next_page_url;
    private DataBean data;

    public String getNext_page_url() {
        return next_page_url;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The balance is kept as a String, so any arithmetic or numeric formatting needs the
         * caller to parse it first.
         */
        private String wallet_balance;
        /**
         * recent_transactoin must keep this exact spelling, as must its element class, if a mapper
         * matches it to the JSON key by name.
         */
        private List<RecentTransactoinBean> recent_transactoin;

        public String getWallet_balance() {
            return wallet_balance;
        }

        public List<RecentTransactoinBean> getRecent_transactoin() {
            return recent_transactoin;
        }

        public static class RecentTransactoinBean {
            private String transaction_name;
            private String date;
            private String amount;
            private String value_color;
            private String icon;

            public String getTransaction_name() {
                return transaction_name;
            }

            public String getDate() {
                return date;
            }

            public String getAmount() {
                return amount;
            }

            public String getValue_color() {
                return value_color;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}

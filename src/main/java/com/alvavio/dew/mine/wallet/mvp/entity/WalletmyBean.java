package com.alvavio.dew.mine.wallet.mvp.entity;

/**
 * The user's wallet: the 答贝 balance.
 */
public class WalletmyBean {
    private String answerShell;

    public String getAnswerShell() {
        return answerShell;
    }
}

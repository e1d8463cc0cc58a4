/*
 * Carries a flat set of values for one details record: blue-side and red-side fields in matching
 * pairs, shared totals, time values, sharing text and a list of KbzIncomeBeen entries. Each field
 * is private and reached only through a get/set pair that reads or writes it directly, with no
 * checks, conversion or derived values, so whatever a caller stores comes back unchanged. A new
 * instance starts with 0 in every numeric field and null in every String and List field until its
 * setters run. No accessor depends on another, so setters can be called in any order.
 */
package com.alvavio.dew.standaside.details.mvp.entity;

import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists. The class
 * declares no equals, hashCode or toString, so two instances holding the same values are still
 * unequal under equals, which falls back to identity.
 */
public class StandAsideDetailsBean {

    /**
     * Text and media fields come in blue/red pairs with matching suffixes (Abstract,
     * AgainTopicDuration, AgainTopicUrl, HeadImgUrl, Name, No, TopicDuration, TopicUrl). Nothing
     * in the class ties the two sides together, so each side is set and read on its own, and a
     * field added to one side gets no counterpart unless it is declared with its own accessors.
     */
    private String blueExpertAbstract;
    /**
     * Durations are held as Strings, not numbers. No parsing or unit conversion happens here, so
     * callers get back exactly the text that was set, or null if it was never set.
     */
    private String blueExpertAgainTopicDuration;
    private String blueExpertAgainTopicUrl;
    private String blueExpertHeadImgUrl;
    private String blueExpertName;
    private String blueExpertNo;
    private String blueExpertTopicDuration;
    private String blueExpertTopicUrl;
    /**
     * Blue-side counters are plain ints with no link to the totals further down. Nothing here sums
     * bluePersonTime and redPersonTime into totalPersonTime, or blueTicket and redTicket into
     * totalTicket, so each total is set separately and can disagree with its two sides if the
     * source data does.
     */
    private int blueJackpotNum;
    private int bluePersonTime;
    private int blueTicket;
    private int blueUserNum;
    /**
     * Time values of type long read 0 when unset. The class records no unit or zone for them, so
     * comparing one with another, for example publishEndTime against systemTime, only makes sense
     * if every setter was given values on the same scale.
     */
    private long createTime;
    private String createUserName;
    private String createUserNo;
    /**
     * endtimeSecond is an int while the time fields above are long, so its range stops at
     * 2147483647 and a larger value cannot be stored here.
     */
    private int endtimeSecond;
    private int firstVisit;
    private int id;
    /**
     * isDelete is an int, not a boolean. Under JavaBean naming the pair getIsDelete/setIsDelete
     * yields a property called isDelete, not delete.
     */
    private int isDelete;
    /**
     * jackpotBlueNum and jackpotRedNum are separate fields from blueJackpotNum and redJackpotNum
     * above, each with its own accessors; setting one name leaves the other untouched.
     */
    private int jackpotBlueNum;
    private int jackpotNum;
    private int jackpotRedNum;
    private String labelName;
    private String labelNo;
    /**
     * Under JavaBean naming, getNo and setNo map to a property named no.
     */
    private String no;
    private int payStatus;
    /**
     * price is a double, so a decimal amount such as 0.1 is stored as the nearest binary value;
     * exact sums or equality checks on it can be off by a tiny fraction.
     */
    private double price;
    private long publishAgainTime;
    private long publishEndTime;
    private long publishTime;
    private String publishUserName;
    private String publishUserNo;
    private String redExpertAbstract;
    private String redExpertAgainTopicDuration;
    private String redExpertAgainTopicUrl;
    private String redExpertHeadImgUrl;
    private String redExpertName;
    private String redExpertNo;
    private String redExpertTopicDuration;
    private String redExpertTopicUrl;
    private int redJackpotNum;
    private int redPersonTime;
    private int redTicket;
    private int redUserNum;
    private String shareImgUrl;
    private int sortNum;
    private int status;
    private int ticket;
    private String topicAbstract;
    private String topicImgUrl;
    private String topicTitle;
    private int topicType;
    private int totalComment;
    private int totalPersonTime;
    /**
     * totalScore is also a double and rounds the same way as price.
     */
    private double totalScore;
    private int totalTicket;
    private int transferStatus;
    /**
     * ts is a long of its own, apart from createTime and updateTime; no setter updates one of them
     * from another.
     */
    private long ts;
    private long updateTime;
    private String updateUserName;
    private String updateUserNo;
    private int userNum;
    private int visitNum;
    private int winner;

    /**
     * articleData is stored as a String with no parsing or validation in this class.
     */
    private String articleData;
    /**
     * againtimeSecond is an int like endtimeSecond and has the same int range limit.
     */
    private int againtimeSecond;
    private int userFlag;
    /**
     * 转播次数
     */
    private int forwardNum;
    /**
     * 围观人数
     */
    private int circuseeTotal;
    //视频
    private String shareDepict;//分享描述
    /**
     * The per-side video fields sit next to the per-side topic URL fields above but are
     * independent of them; setting one never fills the other.
     */
    private String blueVideoImageUrl;
    private String blueVideoUrl;
    private String redVideoImageUrl;
    private String redVideoUrl;
    /**
     * kbzIncomeList starts as null, not as an empty list, so a caller that iterates it must check
     * for null first.
     */
    private List<KbzIncomeBeen> kbzIncomeList;
    /**
     * systemTime is a stored value, not read from the clock here; it stays 0 until setSystemTime
     * is called.
     */
    private long systemTime;

    /**
     * The Weibo text and image are kept apart from shareDepict and shareImgUrl; reading one pair
     * never returns the other.
     */
    private String openWeiboDepict;//微博描述
    private String openWeiboImgUrl;//微博图片

    public int getAgaintimeSecond() {
        return againtimeSecond;
    }

    public void setAgaintimeSecond(int againtimeSecond) {
        this.againtimeSecond = againtimeSecond;
    }

    public String getArticleData() {
        return articleData;
    }

    public void setArticleData(String articleData) {
        this.articleData = articleData;
    }

    /**
     * getArticleNo and setArticleNo sit above the articleNo field they use. Java lets methods
     * refer to a field declared later in the class body, so moving either has no effect.
     */
    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    /**
     * Declared after its accessors, unlike the other fields; it defaults to null like every other
     * String field here.
     */
    private String articleNo;   //奔波对应的文章的编号

    public String getBlueExpertAbstract() {
        return blueExpertAbstract;
    }

    public void setBlueExpertAbstract(String blueExpertAbstract) {
        this.blueExpertAbstract = blueExpertAbstract;
    }

    public String getBlueExpertAgainTopicDuration() {
        return blueExpertAgainTopicDuration;
    }

    public void setBlueExpertAgainTopicDuration(String blueExpertAgainTopicDuration) {
        this.blueExpertAgainTopicDuration = blueExpertAgainTopicDuration;
    }

    public String getBlueExpertAgainTopicUrl() {
        return blueExpertAgainTopicUrl;
    }

    public void setBlueExpertAgainTopicUrl(String blueExpertAgainTopicUrl) {
        this.blueExpertAgainTopicUrl = blueExpertAgainTopicUrl;
    }

    public String getBlueExpertHeadImgUrl() {
        return blueExpertHeadImgUrl;
    }

    public void setBlueExpertHeadImgUrl(String blueExpertHeadImgUrl) {
        this.blueExpertHeadImgUrl = blueExpertHeadImgUrl;
    }

    public String getBlueExpertName() {
        return blueExpertName;
    }

    public void setBlueExpertName(String blueExpertName) {
        this.blueExpertName = blueExpertName;
    }

    public String getBlueExpertNo() {
        return blueExpertNo;
    }

    public void setBlueExpertNo(String blueExpertNo) {
        this.blueExpertNo = blueExpertNo;
    }

    public String getBlueExpertTopicDuration() {
        return blueExpertTopicDuration;
    }

    public void setBlueExpertTopicDuration(String blueExpertTopicDuration) {
        this.blueExpertTopicDuration = blueExpertTopicDuration;
    }

    public String getBlueExpertTopicUrl() {
        return blueExpertTopicUrl;
    }

    public void setBlueExpertTopicUrl(String blueExpertTopicUrl) {
        this.blueExpertTopicUrl = blueExpertTopicUrl;
    }

    public int getBlueJackpotNum() {
        return blueJackpotNum;
    }

    public void setBlueJackpotNum(int blueJackpotNum) {
        this.blueJackpotNum = blueJackpotNum;
    }

    public int getBluePersonTime() {
        return bluePersonTime;
    }

    public void setBluePersonTime(int bluePersonTime) {
        this.bluePersonTime = bluePersonTime;
    }

    public int getBlueTicket() {
        return blueTicket;
    }

    public void setBlueTicket(int blueTicket) {
        this.blueTicket = blueTicket;
    }

    public int getBlueUserNum() {
        return blueUserNum;
    }

    public void setBlueUserNum(int blueUserNum) {
        this.blueUserNum = blueUserNum;
    }

    public int getCircuseeTotal() {
        return circuseeTotal;
    }

    public void setCircuseeTotal(int circuseeTotal) {
        this.circuseeTotal = circuseeTotal;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserNo() {
        return createUserNo;
    }

    public void setCreateUserNo(String createUserNo) {
        this.createUserNo = createUserNo;
    }

    public int getEndtimeSecond() {
        return endtimeSecond;
    }

    public void setEndtimeSecond(int endtimeSecond) {
        this.endtimeSecond = endtimeSecond;
    }

    public int getFirstVisit() {
        return firstVisit;
    }

    public void setFirstVisit(int firstVisit) {
        this.firstVisit = firstVisit;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    /**
     * id defaults to 0, so a bean whose id was never set cannot be told apart from one set to 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getJackpotBlueNum() {
        return jackpotBlueNum;
    }

    public void setJackpotBlueNum(int jackpotBlueNum) {
        this.jackpotBlueNum = jackpotBlueNum;
    }

    public int getJackpotNum() {
        return jackpotNum;
    }

    /**
     * Stores any int, negative values included; no range is checked.
     */
    public void setJackpotNum(int jackpotNum) {
        this.jackpotNum = jackpotNum;
    }

    public int getJackpotRedNum() {
        return jackpotRedNum;
    }

    public void setJackpotRedNum(int jackpotRedNum) {
        this.jackpotRedNum = jackpotRedNum;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * payStatus, like every int field, defaults to 0, so a caller cannot tell an absent value from
     * an explicit 0.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity; nothing here limits the
     * range.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public long getPublishAgainTime() {
        return publishAgainTime;
    }

    public void setPublishAgainTime(long publishAgainTime) {
        this.publishAgainTime = publishAgainTime;
    }

    public long getPublishEndTime() {
        return publishEndTime;
    }

    public void setPublishEndTime(long publishEndTime) {
        this.publishEndTime = publishEndTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getPublishUserNo() {
        return publishUserNo;
    }

    public void setPublishUserNo(String publishUserNo) {
        this.publishUserNo = publishUserNo;
    }

    public String getRedExpertAbstract() {
        return redExpertAbstract;
    }

    public void setRedExpertAbstract(String redExpertAbstract) {
        this.redExpertAbstract = redExpertAbstract;
    }

    public String getRedExpertAgainTopicDuration() {
        return redExpertAgainTopicDuration;
    }

    public void setRedExpertAgainTopicDuration(String redExpertAgainTopicDuration) {
        this.redExpertAgainTopicDuration = redExpertAgainTopicDuration;
    }

    public String getRedExpertAgainTopicUrl() {
        return redExpertAgainTopicUrl;
    }

    public void setRedExpertAgainTopicUrl(String redExpertAgainTopicUrl) {
        this.redExpertAgainTopicUrl = redExpertAgainTopicUrl;
    }

    public String getRedExpertHeadImgUrl() {
        return redExpertHeadImgUrl;
    }

    public void setRedExpertHeadImgUrl(String redExpertHeadImgUrl) {
        this.redExpertHeadImgUrl = redExpertHeadImgUrl;
    }

    public String getRedExpertName() {
        return redExpertName;
    }

    public void setRedExpertName(String redExpertName) {
        this.redExpertName = redExpertName;
    }

    public String getRedExpertNo() {
        return redExpertNo;
    }

    public void setRedExpertNo(String redExpertNo) {
        this.redExpertNo = redExpertNo;
    }

    public String getRedExpertTopicDuration() {
        return redExpertTopicDuration;
    }

    public void setRedExpertTopicDuration(String redExpertTopicDuration) {
        this.redExpertTopicDuration = redExpertTopicDuration;
    }

    public String getRedExpertTopicUrl() {
        return redExpertTopicUrl;
    }

    public void setRedExpertTopicUrl(String redExpertTopicUrl) {
        this.redExpertTopicUrl = redExpertTopicUrl;
    }

    public int getRedJackpotNum() {
        return redJackpotNum;
    }

    public void setRedJackpotNum(int redJackpotNum) {
        this.redJackpotNum = redJackpotNum;
    }

    public int getRedPersonTime() {
        return redPersonTime;
    }

    public void setRedPersonTime(int redPersonTime) {
        this.redPersonTime = redPersonTime;
    }

    public int getRedTicket() {
        return redTicket;
    }

    public void setRedTicket(int redTicket) {
        this.redTicket = redTicket;
    }

    public int getRedUserNum() {
        return redUserNum;
    }

    public void setRedUserNum(int redUserNum) {
        this.redUserNum = redUserNum;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given code as is; no set of allowed values is enforced in this class.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public String getTopicAbstract() {
        return topicAbstract;
    }

    public void setTopicAbstract(String topicAbstract) {
        this.topicAbstract = topicAbstract;
    }

    public String getTopicImgUrl() {
        return topicImgUrl;
    }

    public void setTopicImgUrl(String topicImgUrl) {
        this.topicImgUrl = topicImgUrl;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public int getTotalPersonTime() {
        return totalPersonTime;
    }

    public void setTotalPersonTime(int totalPersonTime) {
        this.totalPersonTime = totalPersonTime;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalTicket() {
        return totalTicket;
    }

    /**
     * Changing totalTicket here does not touch blueTicket, redTicket or ticket, which stay as last
     * set.
     */
    public void setTotalTicket(int totalTicket) {
        this.totalTicket = totalTicket;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getUpdateUserNo() {
        return updateUserNo;
    }

    public void setUpdateUserNo(String updateUserNo) {
        this.updateUserNo = updateUserNo;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getWinner() {
        return winner;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public String getShareDepict() {
        return shareDepict;
    }

    public void setShareDepict(String shareDepict) {
        this.shareDepict = shareDepict;
    }

    public String getBlueVideoImageUrl() {
        return blueVideoImageUrl;
    }

    public void setBlueVideoImageUrl(String blueVideoImageUrl) {
        this.blueVideoImageUrl = blueVideoImageUrl;
    }

    public String getBlueVideoUrl() {
        return blueVideoUrl;
    }

    public void setBlueVideoUrl(String blueVideoUrl) {
        this.blueVideoUrl = blueVideoUrl;
    }

    public String getRedVideoImageUrl() {
        return redVideoImageUrl;
    }

    public void setRedVideoImageUrl(String redVideoImageUrl) {
        this.redVideoImageUrl = redVideoImageUrl;
    }

    public String getRedVideoUrl() {
        return redVideoUrl;
    }

    public void setRedVideoUrl(String redVideoUrl) {
        this.redVideoUrl = redVideoUrl;
    }

    /**
     * Returns the stored list itself, or null if none was set; it neither copies nor wraps it, so
     * changes made through the result show up on later calls.
     */
    public List<KbzIncomeBeen> getKbzIncomeList() {
        return kbzIncomeList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * are visible through getKbzIncomeList; passing null clears it.
     */
    public void setKbzIncomeList(List<KbzIncomeBeen> kbzIncomeList) {
        this.kbzIncomeList = kbzIncomeList;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Returns whatever was last set, or null; no value from shareDepict is substituted when this
     * one is missing.
     */
    public String getOpenWeiboDepict() {
        return openWeiboDepict;
    }

    public void setOpenWeiboDepict(String openWeiboDepict) {
        this.openWeiboDepict = openWeiboDepict;
    }

    public String getOpenWeiboImgUrl() {
        return openWeiboImgUrl;
    }

    public void setOpenWeiboImgUrl(String openWeiboImgUrl) {
        this.openWeiboImgUrl = openWeiboImgUrl;
    }
}

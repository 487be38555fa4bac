// Stand-in for the ELoad download core (eason.linyuzai.download), which is not served anywhere.
// Written from the app's calls: the in-tree StateDispatchListener and TaskEvent only pass this
// type along and read none of its members, so it has none.
package eason.linyuzai.download.info;

/**
 * What a state callback's onProgress(task, info) carries.
 */
public class TransferInfo {
}

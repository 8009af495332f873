/*
 * Chooses which branch DealTask runs in doInBackground and which callback interface onPostExecute
 * casts to.
 */
package app.classified.deal;

public enum  DealTaskType {
    INSERT_DEAL, DELETE_DEAL, GET_ALL_DEAL, IS_DEAL_EXIST, GET_ALL_DEAL_ID
}

/*
 * Injects JavaScript into an Android WebView that adds a download button to the media in each
 * article of the loaded page, and passes the clicked media's URLs back to native code. The script
 * text is kept in a mutable field that starts as a bundled literal and can be replaced from remote
 * config. Injection interpolates whatever the field holds when it is called, so a remote
 * replacement only affects injections made after fetchRemoteScript returns. Each injection runs
 * the script at once and again from window.onload. Inside the page, clicks report back through
 * methods on a global named Gng9Downloader, so that name must be bound in the page before a button
 * is clicked.
 */
package com.ixrovel.video.downloader.js

import android.webkit.WebView
import com.ixrovel.themelibrary.RemotConfigUtils

/**
 * As a Kotlin object this is a process-wide singleton, so scriptSource is shared by every caller
 * and every WebView. A value written by fetchRemoteScript is seen by all later injections. Nothing
 * here synchronizes reads and writes of the field.
 */
object Gag9js {
   /**
    * The script builds one template div holding an img with class download-btn, an inline PNG data
    * URI, and absolute positioning that centres it vertically near the right edge. Each button is
    * a deep clone of that template with its own click listener attached, because cloning a node
    * does not carry over listeners added with addEventListener. On click, a video becomes a
    * one-entry JSON array with one variant per child source. For example, a type of video/mp4;
    * codecs=x gives content_type video/mp4 and quality HD, while video/webm gives SD. That array
    * goes to instagramPostJson with the tag 9gag, after instagramPostLoader is called. A picture
    * sends only its img src to process9GangImage, and the photo object built beside it is only
    * logged.
    */
   var scriptSource =  """ 
        
        const downloadBtn = document.createElement("div");
const imgNode = document.createElement("img");
imgNode.setAttribute("class", "download-btn");
imgNode.setAttribute(
  "src",
  "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMkAAADJCAYAAACJxhYFAAAACXBIWXMAAC4jAAAuIwF4pT92AAAMAElEQVR4nO2dPW8kSRmAy7srIFobIz4FrIMhYBIbAkQA2rkEQbS+iIydTQhIbvYPnCz+wNnJSUQ3JkNCOu8vOFsiIMMjIV/iwBYSCWLYWXE6CXRnVPhtu+ejp6u7q7rr43mkkXel3Z7u9jzzflR11cbNzY0CgGIecG8A1vOI++OOaa+/o5TKv7aUUnu5N9R/3jQ8gWul1FXu76fy81wp9Vr/3L68eO37PQkR0i0LiAx78hqIDLsdnc6ZyHQlIiFPQ5CkBtNefyAyDCpGg664zoTRP7cvL849P1+vQBIDpr2+FmFfpHjq/QmXM1NKnYg4WpqrpgeMGSQpYNrr74sY+wFEiqZMlFJjLQ7CLIMkORITowiEWSB5SSSVGsorVTGK0E2A8fblxdjP02uHZCWZ9vpailGHXaiQmEl0OUwxuiQlybTX3xIxRkSN2rwSWU4dHd87kpBExjEOlFLPPTidWDgTWU5iv9CoJUGOVtBjMKOYZYlSEuToBB1ZDmJMw6KShJrDC7Qsw5gK/GgkkW7VIXJ4w5FEluDnjQUviYxzHEYyXSQ2ZlKvBD3OEqwkklrpuuMdD04H1hN0ChbkQ1cyC/ccQYJBR/nzaa8/CvHkg4okRI8oCC6qBCOJ1B5jppFEwUxECWJsJQhJJEy/58GpgF2OpbD3ugPmtSSSXuno8cyD0wE36Kn5+z6nX94W7pJenSJI9OxKUb/v64V6KYncsFPqj2TQA8Af+tr98i7dkpHzDzw4FeiG4+3Li6FP994rSaa9/phJiSBt4n1fCnpvJEEQWEAX9AMfROlcEulgUX/AKiYyntLpOmGdSoIgYMBMIkpnonTW3UIQMER3vk5lSKATOpEEQaAinYrSerqFINAAnXrttT0630UkQRCoi44oJ/JF2xqtSiJtXgSBJuxK6tWaKK1JwjgIWGRXVsVvhVYkkakmCAI2eSpfvM5xXrjLZMUP+XiAI164XmjCqSS56e4s8wMuecvlonjOJKHVCy3itDXssiY5RBBoiU2XhbwTSeThGQp1aJPdaa9/6OL9rKdbUof8xepBAcx52/YqLFYloQ4BD9D1yY7N51Bsp1sHCAIdsykr7FjDWiSRpUc/4hMCnmAt7bIiiaRZ+qGYJ37cHwB7aZetdGuEIOAZ1tKuxpGEbhZ4TuPReBuRxElvGsAS46bT6htJIrN72WEKfOaJlAO1qZ1uiZ1XTF6EAGg0t+tRg+tjh9sVfOFXP1Ff+vnbnb3/Z5d/VZ+8yyqxC2zKGF6t5VNrSSL7pAe5tZdrHn79G+rRj34R90WGyXM9t6vO+l11a5IDoggESK0mU2VJJIowwxdC5KnMDKlEnUhywMcDAqby57eSJEQRiIDK0aRqJCGKQAxU6nIZSyLjIt7uawdQgeeSFRlRJZIwLgIxYZwVVZHEq33sABqybzqny0gSmaPFVHiIiU3TL37TSEIUgRgxmjVSKokUOMz0hRh5YtIONokkzNGCmCnNkkwkoe0LMVNawK+VRFaEp2CHmNksCwRlkYQoAimAJAAlPFuXchVKIqkWI+yQCoUBYV0kqTzvHiBgaklCqgUpURgUVkoiC87R1YKU2CwaWCyKJKRakCIrsyckAbiHSAJQwu6qVvCSJFKP0PqFVFkKEKsiCVEEUmZv8dpXSbL0jwASgkgCUMLSs1NzkkjRwvgIJI3U5XcsRhJSLYAFD5AEYJm5NbkWJTFesAsgYubqciIJwDJzwWJxE58kIsmD72+pB9/5qpNjP/zmt50c15SNx19Wj372PSfHvnnzifrsz393cmzPmGteze2ZOO31m+1XHQgPf/wt9fj9P6iNx19J4XKt8e/f/lr95/d/iuRqSvlBtivWXbpVZQHh0NHfhm9+80t18+afqVxyYxITRHM3hytfkyRVtCOKOQkKovL1eV6SRhvChwiilJOoIKookiTZ2UKUYhIWRBVJkiyIskzigqiidCtpEOUeBJknL0nys38RBUFWQSRZIGVREGSOu24vkqwgRVEQZIm7UXckKSAlURBkPUiyhhREQZBykKSEmEVBEDOQxIAYRUEQc5DEkJhEQZBqIEkFYhAFQaqDJBUJWRQEqQeS1CBEURCkPkhSk5BEQZBazLL/lJfkPIxz94cQREGQ2tz5kJfkdTjn7w8+i4IgdiDdsoCPoiCIPfKSXIV+MV3ikygIYoU7H5DEIj6IgiDWWCkJNYkFuhQFQaxy58OdJNlCXNCcLkRBEOus7G6pfG8YmtGmKAjihOVIIhBNLNKGKAjihnxmtSgJxbtlXIqCIM64zh8YSVrAhSgI4pQ5DxYlOY3jGv3DpigI4py5soNI0iI2REGQViiWZPvy4ooOl1uaiIIgrbE2kig6XO6pIwqCtMfimOEqSahLWqCKKAjSKmeLb4YkHWIiCoK0zlImRbrVMetEQZBOWAoSS5JsX17o4fhJtLfAQ1aJgiCdUS6JQMrVMnlREKQzJhIk5ljcxz3jRCn1TvS3xDO0KP/64U9Tvw1dsjI4rIwk25cXRBJIEXNJhFd8TCAlti8vTlZd7jpJVv4HgEgpDApIAnBL4ee9UBJawZAY1SURDvmkQAK8WtX6zShqAWdouz6I6R5tfO2L6uHedz04kzD5/G//UJ9/HN3COmtLi7WSaLumvb4uaJ5ZP62O0II8fp/GXV0+/d276tOP/xjmya9mViaJyTKnFPAQMyfrUi1lIsn25cWYB7EgYsZll2a6YHbpgQAC5NpkdompJHS5IEaMPtdGksiz71S7EBMz0wypyv4kRBOIiXFZwZ5hLInkbtcG/xQgBIy/9KvudHXArx8i4FhKCCMqSSLtYKIJhE6lL/s6eyYSTSBkKkURVUcSogkETuUv+bq77xJNIEQqRxFVVxKiCQRKrS/3sqny6xgqpT4K7V7pqd56JivU47+TYJ/DO6oTRTQbNzc3td912uvrsZOntQ8A0A56dH3HdPBwkbo1ScaQXzIEwEFdQVRTSSR8HfEpAY/RqzI2mlLVNJIoKYYo4sFXGmc7jSWRMDbiIwIecrS4IU8dbESSbOU7ptKDT1zbGs+zIokw5DFf8Ihhk2I9jzVJ5ITodoEPHNlc9N1mJMnSrmObxwSoyMT2tCmrkggjul3QIdbSrAzrksgJ7ts+LoABL210sxZxEUmyfbBfujg2QAHHTQcNi3AiiboV5ZD6BFpi4nKszpkkwojtG8AxMxd1SJ5Gs4BNmPb6O7I3/KbTN4JUecv1Hp+uI0k2CXLAQCM44EUbm+A6l0TdF/LM7wKbHMkTss5xnm7lmfb6w9g2BYJO0J2s1mZ3tBJJMsR8nj+BJrQqiGpbEnUryojWMNTEaau3iNYlUbeiDBEFKqIFGbhs9RbRiSQKUaAanQmiupREIQqYcdalIKrt7lYR015fF/TPOz8R8I3Wi/RVdBpJMuRGvPDhXMAbvBBE+SKJum8PIwoomfLuzVOuXqRbeaa9/p5S6pS5Xkmipy6N2hpJN8U7SdT9pEj9KPCuB6cD7TCTAt36Q1NN8SbdypObFMkyRWkwkbV6vRNE+RpJ8kx7fT3C+p4/ZwSWOZJZGN7ivSTqVpSB7Ln9xIPTATtkD0ud+H4/vUy3FpFnBvZIv6JBDxDuhSCICiWS5JHp9od0v4LlpasFG1wRnCTqvvs1ZgOhoDiT9q6Xxfk6gpQkg6gSBDPZRCeo6JEnaEnUrShbIgpzv/zjlUSPWnsV+kLwkmRIB+yAFMwLJiKH80Ua2iAaSTIkBTugXdwJ15JaeTWtpCnRSZIx7fUP5FFP6hX3zCTlPezyuQ9XRCuJuq9XRsjijKjlyIhakoycLEPSMCtcixzjmOXISEKSPFKzjJhhXIszESOqmqOM5CTJkG7YkNZxKTN5bOEwxIFAGyQrSYakYkN5EV3umUhKdZJCSrWO5CXJI09FDmWnrhRrl4lM9zkJfQDQJkhSgAizL6+YI8yZpFOIUQCSGCAp2b48LTkIPMpMZA2B/79ST6VMQJIayCzkgTzjsufxVJiZbKB0mv1EiuogiSUkPdOvTKCtltM0nTZdyUsLcU76ZAckcYykanvyLoPcu+3IyxT9wc+iQCaDimUSoc8gCUAJQTzjDtAZSqn/AaoQkH1OpVtgAAAAAElFTkSuQmCC"
);
imgNode.setAttribute("width", "50");
imgNode.setAttribute("height", "50");
imgNode.setAttribute(
  "style",
  "position: absolute;right: 10px;top: 50%;transform: translateY(-50%);width: 50px;cursor: pointer;"
);
downloadBtn.appendChild(imgNode);

function getLinkFromDOM(event, mediaElement) {
  event.preventDefault();
  if (mediaElement.tagName.toLowerCase() === "video") {
     Gng9Downloader.instagramPostLoader();
    const sourceNode = mediaElement.querySelectorAll("source");
    if (!sourceNode) {
        Gng9Downloader.instagramPostJson("");
      return;
    }
    const source = Array.from(sourceNode);

    const mediaDetails = [
      {
        type: "video",
        thumb: mediaElement.getAttribute("poster"),
        duration: null,
        variants: source.map((source) => {
          return {
            bitrate: null,
            content_type: source.getAttribute("type")?.split(";")[0],
            quality: source.getAttribute("type")?.split("/")[1]?.split(";")[0] === "mp4"?"HD":"SD" ,
            url: source.getAttribute("src"),
          };
        }),
      },
    ];
     
     Gng9Downloader.instagramPostJson(JSON.stringify(mediaDetails),"9gag");

    console.log(JSON.stringify(mediaDetails));
  } else if (mediaElement.tagName.toLowerCase() === "picture") {
    const mediaDetails =  [{
      type: "photo",
      thumb: mediaElement.querySelector("source")?.getAttribute("srcset"),
      duration: null,
      has_audio: null,
      variants: [
        {
          bitrate: null,
          content_type: "image/jpg",
          quality: "HD",
          url: mediaElement.querySelector("img")?.getAttribute("src"),
        },
      ],
    }];
    Gng9Downloader.process9GangImage(mediaElement.querySelector("img")?.getAttribute("src"));
    console.log(JSON.stringify(mediaDetails));
  }
}

function createDownloadButton(mediaElement) {
  const btnClone = downloadBtn.cloneNode(true);
  btnClone.addEventListener("click", function (event) {
    getLinkFromDOM(event, mediaElement);
  });
  if (!mediaElement.parentNode.querySelector(".download-btn")) {
    mediaElement.parentNode.appendChild(btnClone);
  }
}

function addDownloadButtonToPost() {
  const posts = document.querySelectorAll("article");
  posts.forEach((article) => {
    const mediaElement = article.querySelector("picture, video");

    if (mediaElement) {
      createDownloadButton(mediaElement);
    }
  });
}

let lastScrollTop = 0;
function checkForNewPostsOnScroll() {
  const scrollTop = window.scrollY || document.documentElement.scrollTop;
  if (scrollTop > lastScrollTop) {
    addDownloadButtonToPost();
  }
  lastScrollTop = scrollTop <= 0 ? 0 : scrollTop;
}

window.addEventListener("scroll", checkForNewPostsOnScroll);
addDownloadButtonToPost();
        
         """



    /**
     * Does nothing when webView is null, because both calls go through safe calls.
     * evaluateJavascript is part of the WebView API, which expects calls on the thread that owns
     * the WebView. Passing null as the callback discards whatever the script returns. The current
     * scriptSource is pasted raw into a function body, so any replacement must be a valid sequence
     * of JavaScript statements. It must also not contain text that closes the surrounding function
     * early.
     */
    fun injectScript(webView: WebView?) {
        // Wrapping the script in an immediately invoked function keeps its const, let and function
        // declarations local to that call. Because of this, a second run does not fail on
        // redeclared names. This run adds buttons to articles already in the DOM and registers a
        // scroll listener that rescans only when the scroll offset grows. Scrolling from 0 to 400
        // rescans. Going back to 300 only records 300. A negative overscroll offset is stored as
        // 0, so the next downward scroll compares against 0.
        webView?.evaluateJavascript("javascript:  (function prepare9GngVideo() {   $scriptSource     })()", null)
        // Assigning window.onload replaces any onload handler the page set earlier. The script
        // then runs a second time when the load event fires, which picks up articles that did not
        // yet exist during the immediate run. In that pass, a media element whose parent already
        // holds a .download-btn element gets no second button. If the load event has already fired
        // before this assignment, the handler is not called.
        webView?.evaluateJavascript("javascript:window.onload=function prepare9GngVideo() {   $scriptSource     };", null)
    }

    // Falls back to the bundled script when remote config has no value.
    fun fetchRemoteScript(){
        // Overwrites scriptSource with the string stored under the key gag9_download_script, or
        // with the bundled literal passed as the default. Call this before injectScript if the
        // remote value should be used, since injection reads the field only at the moment it runs.
        // WebViews that were injected earlier keep the script they already received. Whatever text
        // arrives is later executed as page script without any change, so its behaviour depends
        // entirely on the configured value.
        scriptSource = RemotConfigUtils.getConfigStringOrDefault("gag9_download_script", """ 
        
        const downloadBtn = document.createElement("div");
const imgNode = document.createElement("img");
imgNode.setAttribute("class", "download-btn");
imgNode.setAttribute(
  "src",
  "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMkAAADJCAYAAACJxhYFAAAACXBIWXMAAC4jAAAuIwF4pT92AAAMAElEQVR4nO2dPW8kSRmAy7srIFobIz4FrIMhYBIbAkQA2rkEQbS+iIydTQhIbvYPnCz+wNnJSUQ3JkNCOu8vOFsiIMMjIV/iwBYSCWLYWXE6CXRnVPhtu+ejp6u7q7rr43mkkXel3Z7u9jzzflR11cbNzY0CgGIecG8A1vOI++OOaa+/o5TKv7aUUnu5N9R/3jQ8gWul1FXu76fy81wp9Vr/3L68eO37PQkR0i0LiAx78hqIDLsdnc6ZyHQlIiFPQ5CkBtNefyAyDCpGg664zoTRP7cvL849P1+vQBIDpr2+FmFfpHjq/QmXM1NKnYg4WpqrpgeMGSQpYNrr74sY+wFEiqZMlFJjLQ7CLIMkORITowiEWSB5SSSVGsorVTGK0E2A8fblxdjP02uHZCWZ9vpailGHXaiQmEl0OUwxuiQlybTX3xIxRkSN2rwSWU4dHd87kpBExjEOlFLPPTidWDgTWU5iv9CoJUGOVtBjMKOYZYlSEuToBB1ZDmJMw6KShJrDC7Qsw5gK/GgkkW7VIXJ4w5FEluDnjQUviYxzHEYyXSQ2ZlKvBD3OEqwkklrpuuMdD04H1hN0ChbkQ1cyC/ccQYJBR/nzaa8/CvHkg4okRI8oCC6qBCOJ1B5jppFEwUxECWJsJQhJJEy/58GpgF2OpbD3ugPmtSSSXuno8cyD0wE36Kn5+z6nX94W7pJenSJI9OxKUb/v64V6KYncsFPqj2TQA8Af+tr98i7dkpHzDzw4FeiG4+3Li6FP994rSaa9/phJiSBt4n1fCnpvJEEQWEAX9AMfROlcEulgUX/AKiYyntLpOmGdSoIgYMBMIkpnonTW3UIQMER3vk5lSKATOpEEQaAinYrSerqFINAAnXrttT0630UkQRCoi44oJ/JF2xqtSiJtXgSBJuxK6tWaKK1JwjgIWGRXVsVvhVYkkakmCAI2eSpfvM5xXrjLZMUP+XiAI164XmjCqSS56e4s8wMuecvlonjOJKHVCy3itDXssiY5RBBoiU2XhbwTSeThGQp1aJPdaa9/6OL9rKdbUof8xepBAcx52/YqLFYloQ4BD9D1yY7N51Bsp1sHCAIdsykr7FjDWiSRpUc/4hMCnmAt7bIiiaRZ+qGYJ37cHwB7aZetdGuEIOAZ1tKuxpGEbhZ4TuPReBuRxElvGsAS46bT6htJIrN72WEKfOaJlAO1qZ1uiZ1XTF6EAGg0t+tRg+tjh9sVfOFXP1Ff+vnbnb3/Z5d/VZ+8yyqxC2zKGF6t5VNrSSL7pAe5tZdrHn79G+rRj34R90WGyXM9t6vO+l11a5IDoggESK0mU2VJJIowwxdC5KnMDKlEnUhywMcDAqby57eSJEQRiIDK0aRqJCGKQAxU6nIZSyLjIt7uawdQgeeSFRlRJZIwLgIxYZwVVZHEq33sABqybzqny0gSmaPFVHiIiU3TL37TSEIUgRgxmjVSKokUOMz0hRh5YtIONokkzNGCmCnNkkwkoe0LMVNawK+VRFaEp2CHmNksCwRlkYQoAimAJAAlPFuXchVKIqkWI+yQCoUBYV0kqTzvHiBgaklCqgUpURgUVkoiC87R1YKU2CwaWCyKJKRakCIrsyckAbiHSAJQwu6qVvCSJFKP0PqFVFkKEKsiCVEEUmZv8dpXSbL0jwASgkgCUMLSs1NzkkjRwvgIJI3U5XcsRhJSLYAFD5AEYJm5NbkWJTFesAsgYubqciIJwDJzwWJxE58kIsmD72+pB9/5qpNjP/zmt50c15SNx19Wj372PSfHvnnzifrsz393cmzPmGteze2ZOO31m+1XHQgPf/wt9fj9P6iNx19J4XKt8e/f/lr95/d/iuRqSvlBtivWXbpVZQHh0NHfhm9+80t18+afqVxyYxITRHM3hytfkyRVtCOKOQkKovL1eV6SRhvChwiilJOoIKookiTZ2UKUYhIWRBVJkiyIskzigqiidCtpEOUeBJknL0nys38RBUFWQSRZIGVREGSOu24vkqwgRVEQZIm7UXckKSAlURBkPUiyhhREQZBykKSEmEVBEDOQxIAYRUEQc5DEkJhEQZBqIEkFYhAFQaqDJBUJWRQEqQeS1CBEURCkPkhSk5BEQZBazLL/lJfkPIxz94cQREGQ2tz5kJfkdTjn7w8+i4IgdiDdsoCPoiCIPfKSXIV+MV3ikygIYoU7H5DEIj6IgiDWWCkJNYkFuhQFQaxy58OdJNlCXNCcLkRBEOus7G6pfG8YmtGmKAjihOVIIhBNLNKGKAjihnxmtSgJxbtlXIqCIM64zh8YSVrAhSgI4pQ5DxYlOY3jGv3DpigI4py5soNI0iI2REGQViiWZPvy4ooOl1uaiIIgrbE2kig6XO6pIwqCtMfimOEqSahLWqCKKAjSKmeLb4YkHWIiCoK0zlImRbrVMetEQZBOWAoSS5JsX17o4fhJtLfAQ1aJgiCdUS6JQMrVMnlREKQzJhIk5ljcxz3jRCn1TvS3xDO0KP/64U9Tvw1dsjI4rIwk25cXRBJIEXNJhFd8TCAlti8vTlZd7jpJVv4HgEgpDApIAnBL4ee9UBJawZAY1SURDvmkQAK8WtX6zShqAWdouz6I6R5tfO2L6uHedz04kzD5/G//UJ9/HN3COmtLi7WSaLumvb4uaJ5ZP62O0II8fp/GXV0+/d276tOP/xjmya9mViaJyTKnFPAQMyfrUi1lIsn25cWYB7EgYsZll2a6YHbpgQAC5NpkdompJHS5IEaMPtdGksiz71S7EBMz0wypyv4kRBOIiXFZwZ5hLInkbtcG/xQgBIy/9KvudHXArx8i4FhKCCMqSSLtYKIJhE6lL/s6eyYSTSBkKkURVUcSogkETuUv+bq77xJNIEQqRxFVVxKiCQRKrS/3sqny6xgqpT4K7V7pqd56JivU47+TYJ/DO6oTRTQbNzc3td912uvrsZOntQ8A0A56dH3HdPBwkbo1ScaQXzIEwEFdQVRTSSR8HfEpAY/RqzI2mlLVNJIoKYYo4sFXGmc7jSWRMDbiIwIecrS4IU8dbESSbOU7ptKDT1zbGs+zIokw5DFf8Ihhk2I9jzVJ5ITodoEPHNlc9N1mJMnSrmObxwSoyMT2tCmrkggjul3QIdbSrAzrksgJ7ts+LoABL210sxZxEUmyfbBfujg2QAHHTQcNi3AiiboV5ZD6BFpi4nKszpkkwojtG8AxMxd1SJ5Gs4BNmPb6O7I3/KbTN4JUecv1Hp+uI0k2CXLAQCM44EUbm+A6l0TdF/LM7wKbHMkTss5xnm7lmfb6w9g2BYJO0J2s1mZ3tBJJMsR8nj+BJrQqiGpbEnUryojWMNTEaau3iNYlUbeiDBEFKqIFGbhs9RbRiSQKUaAanQmiupREIQqYcdalIKrt7lYR015fF/TPOz8R8I3Wi/RVdBpJMuRGvPDhXMAbvBBE+SKJum8PIwoomfLuzVOuXqRbeaa9/p5S6pS5Xkmipy6N2hpJN8U7SdT9pEj9KPCuB6cD7TCTAt36Q1NN8SbdypObFMkyRWkwkbV6vRNE+RpJ8kx7fT3C+p4/ZwSWOZJZGN7ivSTqVpSB7Ln9xIPTATtkD0ud+H4/vUy3FpFnBvZIv6JBDxDuhSCICiWS5JHp9od0v4LlpasFG1wRnCTqvvs1ZgOhoDiT9q6Xxfk6gpQkg6gSBDPZRCeo6JEnaEnUrShbIgpzv/zjlUSPWnsV+kLwkmRIB+yAFMwLJiKH80Ua2iAaSTIkBTugXdwJ15JaeTWtpCnRSZIx7fUP5FFP6hX3zCTlPezyuQ9XRCuJuq9XRsjijKjlyIhakoycLEPSMCtcixzjmOXISEKSPFKzjJhhXIszESOqmqOM5CTJkG7YkNZxKTN5bOEwxIFAGyQrSYakYkN5EV3umUhKdZJCSrWO5CXJI09FDmWnrhRrl4lM9zkJfQDQJkhSgAizL6+YI8yZpFOIUQCSGCAp2b48LTkIPMpMZA2B/79ST6VMQJIayCzkgTzjsufxVJiZbKB0mv1EiuogiSUkPdOvTKCtltM0nTZdyUsLcU76ZAckcYykanvyLoPcu+3IyxT9wc+iQCaDimUSoc8gCUAJQTzjDtAZSqn/AaoQkH1OpVtgAAAAAElFTkSuQmCC"
);
imgNode.setAttribute("width", "50");
imgNode.setAttribute("height", "50");
imgNode.setAttribute(
  "style",
  "position: absolute;right: 10px;top: 50%;transform: translateY(-50%);width: 50px;cursor: pointer;"
);
downloadBtn.appendChild(imgNode);

function getLinkFromDOM(event, mediaElement) {
  event.preventDefault();
  if (mediaElement.tagName.toLowerCase() === "video") {
     Gng9Downloader.instagramPostLoader();
    const sourceNode = mediaElement.querySelectorAll("source");
    if (!sourceNode) {
        Gng9Downloader.instagramPostJson("");
      return;
    }
    const source = Array.from(sourceNode);

    const mediaDetails = [
      {
        type: "video",
        thumb: mediaElement.getAttribute("poster"),
        duration: null,
        variants: source.map((source) => {
          return {
            bitrate: null,
            content_type: source.getAttribute("type")?.split(";")[0],
            quality: source.getAttribute("type")?.split("/")[1]?.split(";")[0] === "mp4"?"HD":"SD" ,
            url: source.getAttribute("src"),
          };
        }),
      },
    ];
     
     Gng9Downloader.instagramPostJson(JSON.stringify(mediaDetails),"9gag");

    console.log(JSON.stringify(mediaDetails));
  } else if (mediaElement.tagName.toLowerCase() === "picture") {
    const mediaDetails =  [{
      type: "photo",
      thumb: mediaElement.querySelector("source")?.getAttribute("srcset"),
      duration: null,
      has_audio: null,
      variants: [
        {
          bitrate: null,
          content_type: "image/jpg",
          quality: "HD",
          url: mediaElement.querySelector("img")?.getAttribute("src"),
        },
      ],
    }];
    Gng9Downloader.process9GangImage(mediaElement.querySelector("img")?.getAttribute("src"));
    console.log(JSON.stringify(mediaDetails));
  }
}

function createDownloadButton(mediaElement) {
  const btnClone = downloadBtn.cloneNode(true);
  btnClone.addEventListener("click", function (event) {
    getLinkFromDOM(event, mediaElement);
  });
  if (!mediaElement.parentNode.querySelector(".download-btn")) {
    mediaElement.parentNode.appendChild(btnClone);
  }
}

function addDownloadButtonToPost() {
  const posts = document.querySelectorAll("article");
  posts.forEach((article) => {
    const mediaElement = article.querySelector("picture, video");

    if (mediaElement) {
      createDownloadButton(mediaElement);
    }
  });
}

let lastScrollTop = 0;
function checkForNewPostsOnScroll() {
  const scrollTop = window.scrollY || document.documentElement.scrollTop;
  if (scrollTop > lastScrollTop) {
    addDownloadButtonToPost();
  }
  lastScrollTop = scrollTop <= 0 ? 0 : scrollTop;
}

window.addEventListener("scroll", checkForNewPostsOnScroll);
addDownloadButtonToPost();
        
         """)
    }
}
